/*
 * Mutable user profile. The constructor sets string fields to empty and numbers and flags to zero
 * or false. toString renders the main fields as one comma-separated line.
 */
package velverix.activitysdk;

import java.util.Date;

import org.json.JSONObject;

import velverix.context.utility.Utility;

public class User {

    private String name;
    private String email;
    private String phone;
    private String gender;
    /**
     * toString passes it to new Date, so it is read as milliseconds since the epoch.
     */
    private long dob;
    private boolean employed;
    private String employmentType;
    private String educationType;
    private boolean married;
    private int age;
    /**
     * firstSeen and lastSeen have getters but no setters here, so they stay 0 unless set from
     * inside this class.
     */
    private long firstSeen;
    private long lastSeen;
    /**
     * Null until set; the setter is package-private, so only classes in this package can change
     * it.
     */
    private JSONObject customProperties;

    public User() {
        this.name = "";
        this.email = "";
        this.phone = "";
        this.gender = "";
        this.dob = 0;
        this.employed = false;
        this.employmentType = "";
        this.educationType = "";
        this.married = false;
        this.age = 0;
    }


    public int getAge() {
        return age;
    }

    public JSONObject getCustomProperties() {
        return customProperties;
    }

    public long getDob() {
        return dob;
    }

    public String getEducationType() {
        return educationType;
    }

    public String getEmail() {
        return email;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public String getGender() {
        return gender;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isEmployed() {
        return employed;
    }

    public boolean isMarried() {
        return married;
    }

    public void setAge(int age) {
        this.age = age;
    }

    void setCustomProperties(JSONObject customProperties) {
        this.customProperties = customProperties;
    }

    public void setDob(long dob) {
        this.dob = dob;
    }

    public void setEducationType(String educationType) {
        this.educationType = educationType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployed(boolean isEmployed) {
        this.employed = isEmployed;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMarried(boolean isMarried) {
        this.married = isMarried;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * firstSeen, lastSeen and customProperties are left out of the output. A null string field
     * prints as "null". If formatting throws, the text built so far is still returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("Name: ");
            builder.append(name);
            builder.append(", Email: ");
            builder.append(email);
            builder.append(", Phone: ");
            builder.append(phone);
            builder.append(", Gender: ");
            builder.append(gender);
            builder.append(", DOB: ");
            // A dob of 0 renders as the start of the epoch in the device's local time.
            Date itemDate = new Date(dob);
            builder.append(itemDate.toLocaleString());
            builder.append(", IsEmployed: ");
            builder.append(employed);
            builder.append(", EmploymentType: ");
            builder.append(employmentType);
            builder.append(", EducationType: ");
            builder.append(educationType);
            builder.append(", IsMarried: ");
            builder.append(married);
            builder.append(", Age: ");
            builder.append(age);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return builder.toString();
    }
}
