package be.elranor.jdirsize.analyzer;

/**
 * One named detail of an analysis, such as its path or its file count. The name is fixed when the
 * detail is made; the value is replaced while the analysis runs.
 *
 * @see be.elranor.jdirsize.analyzer.DirectoryAnalysis#getDetails()
 */
public final class AnalysisDetail {
    private String name;    //The name shown for this detail.
    private Object value;   //The current value, null until set.

    /**
     * Creates a detail with the given name and value.
     *
     * @param name The name of the detail.
     * @param value The initial value, may be null.
     */
    public AnalysisDetail(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
