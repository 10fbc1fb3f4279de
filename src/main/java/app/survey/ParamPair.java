/*
 * Holds two DataSource references in public final fields set by the constructor.
 */
package app.survey;

public final class ParamPair {
    public final DataSource first;
    public final DataSource second;

    public ParamPair(DataSource first, DataSource second) {
        this.first = first;
        this.second = second;
    }
}
