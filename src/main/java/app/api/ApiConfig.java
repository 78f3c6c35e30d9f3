package app.api;

/**
 * Request settings holder of the wallet screen. TransactionActivity only creates it and checks it
 * is there before each page request; it carries no values.
 */
public class ApiConfig {
}
