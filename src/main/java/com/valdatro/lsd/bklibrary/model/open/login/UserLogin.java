/*
 * Holds a username and password pair with no JSON annotations and checks that both are present
 * before use.
 */
package com.valdatro.lsd.bklibrary.model.open.login;

public class UserLogin {

    String password;
    String username;

    public UserLogin() {
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Both parts must be non-null and non-empty, and the username is checked first. Whitespace
     * counts as content, so " " passes while "" fails.
     */
    public boolean isValid() {
        return isValidUsername() && isValidPassword();
    }

    public boolean isValidPassword() {
        return password != null && !password.isEmpty();
    }

    public boolean isValidUsername() {
        return username != null && !username.isEmpty();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public UserLogin(String username, String password) {
        setUsername(username);
        setPassword(password);
    }
}
