// Stand-in for an R8-outlined string concatenation helper.
package app.widget;

public final class Texts {
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
