#!/usr/bin/env python3
"""Generates the R classes of the app and of its AAR libraries with Debian's aapt.

Called by Maven (exec plugin, generate-sources) with the test class path: every A-V.jar that
has an unpacked A-V.res/ beside it (build/aars.py) with a non-empty R.txt adds its res/ and
its package. Writes target/generated-sources/r, target/resources.ap_ and Robolectric's
com/android/tools/test_config.properties.
"""
import os, re, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def main(classpath, target):
    root = os.getcwd()
    res, packages = [], []
    for entry in classpath.split(os.pathsep):
        lib = entry[:-len(".jar")] + ".res" if entry.endswith(".jar") else None
        if not lib or not os.path.isdir(lib):
            continue
        rtxt = os.path.join(lib, "R.txt")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.isdir(os.path.join(lib, "res")):
            continue
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package not in packages:
            packages.append(package)
            res.append(os.path.join(lib, "res"))
    rdir = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "resources.ap_")
    os.makedirs(rdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for r in res:
        cmd += ["-S", r]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", rdir, "-F", apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
                f"android_merged_assets={root}/src/main/assets\n"
                f"android_resource_apk={apk}\n"
                "android_custom_package=com.soldezo\n")


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
