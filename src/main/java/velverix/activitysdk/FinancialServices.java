/*
 * Adds eight two-letter keys for financial data to the inherited custom user property keys. None
 * of the eight repeats an inherited key value.
 */
package velverix.activitysdk;

public class FinancialServices extends CustomUserPropertyConstants {
    public static final String FINANCIAL_SERVICES = "fs";
    public static final String SAVINGS_BALANCE =  "sb";
    public static final String CHECKING_BALANCE = "cb";
    public static final String CREDIT_SCORE = "cs";
    public static final String TYPE_OF_TRANSACTION = "tt";
    public static final String FREQUENCY_OF_TRANSACTION = "ft";
    public static final String AVERAGE_TRANSACTION_AMOUNT ="at";
    public static final String DEBT_TO_INCOME_RATIO ="di";

}
