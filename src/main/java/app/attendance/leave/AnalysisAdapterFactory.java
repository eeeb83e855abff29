/*
 * Supplies a new AnalysisAdapter each time it is invoked; the shared INSTANCE is the zero-argument
 * initializer for AttendanceFragment's lazy adapter.
 */
package app.attendance.leave;

public final class AnalysisAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AnalysisAdapterFactory INSTANCE = new AnalysisAdapterFactory();

    @Override
    public Object invoke() {
        return new AttendanceFragment.AnalysisAdapter();
    }

    public AnalysisAdapterFactory() {
        super(0);
    }
}
