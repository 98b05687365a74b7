#!/usr/bin/env python3
"""Unpacks each AAR in the dependency tree beside it in the local repository.

For A-V.aar it writes A-V.jar (classes.jar with libs/*.jar merged in), marked as installed
locally, which the `aar` build extension puts on the class path; and A-V.res/ (res/, R.txt,
AndroidManifest.xml), from which build/aapt.py generates the libraries' R classes.
"""
import os, re, subprocess, sys, tempfile, zipfile

MVN = ["mvn", "-B", "-q", "-ntp", "-Dstyle.color=never"]


def local_repo():
    out = subprocess.run(MVN + ["help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout"],
                         capture_output=True, text=True, check=True).stdout
    return re.sub(r"\x1b\[[0-9;]*m", "", out).strip().splitlines()[-1]


def aar_coordinates():
    with tempfile.NamedTemporaryFile(suffix=".txt", delete=False) as f:
        tree = f.name
    subprocess.run(MVN + ["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                          "-DoutputFile=" + tree], check=True)
    found = re.findall(r"([\w.\-]+):([\w.\-]+):aar:([\w.\-]+):\w+", open(tree).read())
    os.unlink(tree)
    return sorted(set(found))


def fetch(coords):
    """Resolves the .aar files in one Maven run, from a pom without the extension."""
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    "<groupId>fetch</groupId><artifactId>aars</artifactId><version>1</version>"
                    f"<dependencies>{deps}</dependencies></project>")
        subprocess.run(MVN + ["-f", os.path.join(d, "pom.xml"),
                              "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"], check=True)


def merge_jar(aar, target):
    seen = set()
    with zipfile.ZipFile(aar) as z, zipfile.ZipFile(target + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        inner = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
        for name in inner:
            with z.open(name) as raw, tempfile.TemporaryFile() as tmp:
                tmp.write(raw.read())
                tmp.seek(0)
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.infolist():
                        if entry.filename not in seen:
                            seen.add(entry.filename)
                            out.writestr(entry, jar.read(entry))
        if not seen:
            out.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
    os.replace(target + ".tmp", target)


def unpack_res(aar, target):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                z.extract(name, target)
    # aapt 1 reads neither <id name="x"/> in values nor android:lStar
    values = os.path.join(target, "res")
    for root, _, files in os.walk(values):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                p = os.path.join(root, f)
                s = open(p, encoding="utf-8").read()
                t = re.sub(r"<id name=", '<item type="id" name=', s)
                t = re.sub(r'<item type="id" name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', t)
                t = re.sub(r'<attr name="android:lStar"\s*/>', "", t)
                t = re.sub(r'<item name="android:lStar">[^<]*</item>', "", t)
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)


def unpack(repo, coords):
    fetch(coords)
    for g, a, v in coords:
        base = os.path.join(repo, *g.split("."), a, v, f"{a}-{v}")
        if not os.path.exists(base + ".jar"):
            merge_jar(base + ".aar", base + ".jar")
        if not os.path.isdir(base + ".res"):
            unpack_res(base + ".aar", base + ".res")
        marks = os.path.join(os.path.dirname(base), "_remote.repositories")
        lines = open(marks).read().splitlines() if os.path.exists(marks) else []
        mark = f"{a}-{v}.jar>="
        if mark not in lines:
            with open(marks, "a") as f:
                f.write(mark + "\n")


def unresolved():
    """AARs that some POM names as plain jar dependencies: what the class path still lacks."""
    r = subprocess.run(MVN + ["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath",
                              "-Dmdep.includeScope=test", "-Dmdep.outputFile=" + os.devnull],
                       capture_output=True, text=True)
    if r.returncode == 0:
        return []
    found = sorted(set(re.findall(r"([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)", r.stdout.split("could not be resolved:")[-1].split("was not found")[0])))
    if not found:
        sys.exit(r.stdout + r.stderr)
    return found


def main():
    repo = local_repo()
    coords = aar_coordinates()
    total = 0
    while coords:
        unpack(repo, coords)
        total += len(coords)
        coords = unresolved()
    print(f"{total} AARs unpacked", file=sys.stderr)


if __name__ == "__main__":
    main()
