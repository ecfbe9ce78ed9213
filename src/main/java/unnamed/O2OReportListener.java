package unnamed;

/**
 * The host of the O2O report's monthly summary rows (the report screen, which a tapped row's
 * ReportSummaryClickListener opens the month's detail from).
 */
public interface O2OReportListener {
}
