package com.valdatro.lsd.bklibrary.util

object TemplateParser {

    data class ParseResult(val outputString: String, val hadError: Boolean)

    /**
     * Replaces each ${key} in inputString with its value from dictionary; hadError is set
     * when a key has no value.
     */
    fun expandTemplate(inputString: String, dictionary: HashMap<String, String>): ParseResult {
        var outputString = StringBuilder()
        var i = 0
        var hadError = false

        /**
         * Only starts of "${" before the last three characters are checked; anything later is
         * copied literally by the tail loop. "${x}" is the shortest template that expands.
         */
        while (i < inputString.length - 3) {
            var stringPrefix: String = inputString.substring(i, i + 2)
            if (stringPrefix == "\${") {
                var j = i + 2
                // With no closing brace, the key runs to the end of the input and nothing after
                // "${" is copied.
                loop@ while (j < inputString.length) {
                    if (inputString[j] == '}') {
                        break@loop
                    }
                    j++
                }
                val k = inputString.substring(i + 2, j)
                val insertion = dictionary.get(k)
                if (insertion != null) {
                    outputString.append(insertion)
                } else {
                    // An unknown key is dropped from the output rather than left as "${key}".
                    hadError = true
                }

                // i now points at the closing brace, which the i++ below skips: "Hi ${n}!" with
                // n=Bo gives "Hi Bo!".
                i = j // Sets i correctly

            } else {
                outputString.append(inputString[i])
            }
            i++ // Move to next character (either to read optimistically in middle or iterate to intermediate)
        }

        // Copy remaining characters
        while (i < inputString.length) {
            outputString.append(inputString[i])
            i++
        }

        return ParseResult(outputString.toString(), hadError)
    }

}
