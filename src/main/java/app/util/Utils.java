/*
 * Joins two strings with Java's + operator, so a null argument shows up as the text "null".
 */
package app.util;

public class Utils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
