package app.api;

/**
 * Helper held by PanelTransationFragment. The fragment only creates it; it carries no values.
 */
public class DataHelper {
}
