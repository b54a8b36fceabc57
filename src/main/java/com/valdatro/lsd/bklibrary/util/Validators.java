/*
 * Boolean checks on user-entered text: regex format checks for email, phone, nine-digit ids and
 * usernames, and single password rules that isValidPassword combines. Each regex is compiled on
 * every call. Six of the single rules assume a non-null argument; isValidPassword checks null
 * first, and its && chain stops at the first rule that fails.
 */
package com.valdatro.lsd.bklibrary.util;

import java.util.regex.Pattern;

/** Utilities for string validation. */
public class Validators {

    // patterns ---------------------------------------------------------------------------------------------------------------------------------------------

    public static boolean isValidEmail(String email) {
        boolean valid = false;
        if (email != null) {
            // Requires one @ and a domain of dot-separated labels of 1 to 63 letters, digits or
            // hyphens that neither start nor end with a hyphen; no dot is required, so a
            // single-label domain passes.
            String emailRegex = "^[a-zA-Z0-9.!#$%&'*+\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$";
            Pattern emailPattern = Pattern.compile(emailRegex);
            valid = emailPattern.matcher(email).matches();
        }
        return valid;
    }

    public static boolean isValidPassword(String password, String username) {
        return (password != null &&
                Validators.hasValidLength(password) &&
                Validators.hasDigit(password) &&
                Validators.hasLowercase(password) &&
                Validators.hasUppercase(password) &&
                Validators.hasSpecialChar(password) &&
                Validators.doesNotContainText(password, username) &&
                Validators.matchesAllowedChars(password));
    }

    public static boolean isValidPhone(String phone) {
        boolean valid = false;
        if (phone != null) {
            // matches() needs the whole string in one of three shapes: ten digits, 3-3-4 groups
            // joined by dashes, or an area code in parentheses followed by an optional space and
            // an optional dash between the last groups.
            String phoneRegex = "\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\) ?\\d{3}-?\\d{4}";
            Pattern phonePattern = Pattern.compile(phoneRegex);
            valid = phonePattern.matcher(phone).matches();
        }
        return valid;
    }

    public static boolean isValidNineDigitId(String id) {
        boolean valid = false;
        if (id != null) {
            // The whole string must be exactly nine ASCII digits, with no dashes or spaces.
            String nineDigitIdRegex  =  "^[0-9]{9}";
            Pattern ssnPattern = Pattern.compile(nineDigitIdRegex);
            valid = ssnPattern.matcher(id).matches();
        }
        return valid;
    }

    public static boolean isValidUsername(String username) {
        boolean valid = false;
        if (username != null) {
            // 6 to 30 characters, each a letter, digit, dot, hyphen or underscore.
            String usernameRegex  =  "^[a-zA-Z0-9.\\-_]{6,30}"; //username pattern
            Pattern usernamePattern = Pattern.compile(usernameRegex);
            valid = usernamePattern.matcher(username).matches();
        }
        return valid;
    }

    public static boolean isLongEnough(String password) {
        // A looser rule than hasValidLength, which isValidPassword uses: 7 or more characters with
        // no upper bound.
        return password != null && !password.isEmpty() && (password.length() >= 7);
    }

    public static boolean matchesAllowedChars(String password) {
        // Allows letters, digits and exactly the specials that hasSpecialChar looks for, so a
        // space or any other symbol makes isValidPassword fail.
        String usernameRegex = "[a-zA-Z0-9)!#$%(*@^|]+";
        Pattern usernamePattern = Pattern.compile(usernameRegex);
        return usernamePattern.matcher(password).matches();
    }

    public static boolean doesNotContainUsername(String password) {
        boolean result = true;
        String currentUsername = LoginPreferences.getCurrentUsername();
        // The comparison ignores case; an empty password gives false, and a null stored name lets
        // any non-empty password pass.
        if(password == null || password.isEmpty()) {
            result = false;
        }else if(currentUsername != null) {
            result = !password.toLowerCase().contains(currentUsername.toLowerCase());
        }
        return result;
    }

    public static boolean doesNotContainText(String password, String str) {
        boolean result = true;
        // A null or empty str also gives false, so isValidPassword rejects every password when no
        // username is supplied.
        if(password == null || password.isEmpty() || str == null || str.isEmpty()) {
            result = false;
        }else {
            result = !password.toLowerCase().contains(str.toLowerCase());
        }
        return result;
    }

    public static boolean hasValidLength(String password) {
        return password.length() >= 8 && password.length() <= 30;
    }

    public static boolean hasLowercase(String password) {
        // True when upper-casing changes the string, which holds when it contains a lowercase
        // letter; hasUppercase is the mirror test.
        return !password.equals(password.toUpperCase());
    }

    public static boolean hasDigit(String password) {
        String digitRegex = ".*[0-9].*";
        Pattern digitPattern = Pattern.compile(digitRegex);

        // The .* wrappers turn matches() into a search for any digit; "." does not match line
        // breaks, so a password containing one fails.
        return digitPattern.matcher(password).matches();
    }

    public static boolean hasSpecialChar(String password) {
        String specialRegex = ".*[)!#$%(*@^|]+.*";
        Pattern specialCharPattern = Pattern.compile(specialRegex);
        return specialCharPattern.matcher(password).matches();
    }

    public static boolean hasUppercase(String password) {
        return !password.equals(password.toLowerCase());
    }
}
