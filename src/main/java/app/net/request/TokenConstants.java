/*
 * Holds the shared key name that marks a request as carrying a token in its params map.
 */
package app.net.request;

public class TokenConstants {

    /**
     * Token变量名
     */
    public static String TOKEN_KEY = "token";

}
