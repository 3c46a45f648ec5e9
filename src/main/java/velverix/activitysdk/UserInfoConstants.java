/*
 * Short key strings for user profile fields. The last three keys use the same spelled-out names as
 * the matching fields.
 */
package velverix.activitysdk;

public interface UserInfoConstants {

    String NAME = "n";
    String EMAIL = "e";
    String PHONE = "p";
    String DATE_OF_BIRTH = "d";
    String GENDER = "g";
    String EMPLOYEE_STATUS = "em";
    String EMPLOYMENT_TYPE = "emt";
    String RELATIONSHIP_STATUS = "m";
    String EDUCATION_TYPE = "edt";
    String AGE = "a";
    String FIRST_SEEN = "firstSeen";
    String LAST_SEEN = "lastSeen";
    String DEMOGRAPHIC_INFO = "customProperties";
}
