/*
 * Builds a replacement value from a regex match or a single value, and kind chooses the branch.
 * Kinds 0 to 9 rebuild Markdown from MatchResult groups. Later kinds only check the argument's
 * type or test a character. A mismatched argument throws ClassCastException.
 */
package app.chat.ui

/** Several small lambdas merged into one class; [kind] selects which one runs. */
public class MarkdownReplacer(public val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> "\n# " + (arg as MatchResult).groupValues[1] + "\n"
        1 -> "\n" + (arg as MatchResult).groupValues[1] + "\n"
        2 -> "**" + (arg as MatchResult).groupValues[1] + "**"
        3 -> "**" + (arg as MatchResult).groupValues[1] + "**"
        4 -> "*" + (arg as MatchResult).groupValues[1] + "*"
        5 -> "*" + (arg as MatchResult).groupValues[1] + "*"
        // Group 1 is the target and group 2 is the label, so they appear in reverse order. For
        // example, groups ("a.html", "A") give [A](a.html).
        6 -> {
            val match = arg as MatchResult
            val label = match.groupValues[2]
            val target = match.groupValues[1]
            "[" + label + "](" + target + ")"
        }
        7 -> {
            val match = arg as MatchResult
            val label = match.groupValues[2]
            val target = match.groupValues[1]
            "![" + label + "](" + target + ")"
        }
        8 -> "![](" + (arg as MatchResult).groupValues[1] + ")"
        9 -> "\n```\n" + (arg as MatchResult).groupValues[1] + "\n```\n"
        // These kinds only cast the argument and then return Unit.
        10, 11, 12, 13, 14, 15, 21, 22 -> {
            arg as String
            Unit
        }
        16, 17, 18 -> {
            arg as Float
            Unit
        }
        19 -> {
            arg as Int
            Unit
        }
        20 -> {
            arg as Boolean
            Unit
        }
        23 -> arg as String
        24, 25, 26 -> (arg as CharSequence).toString()
        27, 28 -> (arg as Char) == '-'
        else -> {
            val c = arg as Char
            c == 'T' || c == 't'
        }
    }
}
