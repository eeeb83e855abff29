package app.attendance.leave;

public final class AnalysisAdapterFactory extends g0.t.c.i implements g0.t.b.a {
    public static final AnalysisAdapterFactory INSTANCE = new AnalysisAdapterFactory();

    @Override
    public Object invoke() {
        return new AttendanceFragment.AnalysisAdapter();
    }

    public AnalysisAdapterFactory() {
        super(0);
    }
}
