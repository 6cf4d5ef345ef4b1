// Stand-in for firebase-encoders' FieldDescriptor.Builder: the field name and the build's kind tag.
package app.encoding;

public final class FieldBuilder {
    public final String name;
    public final int kind;

    public FieldBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
