/*
 * Holds one customer record as mostly string fields plus a few int flags and a Double amount, with
 * plain getters and setters. The no-argument constructor and six others fill different subsets of
 * fields. Any field a constructor skips keeps its declared default: null for many strings, the
 * empty string for others, zero for the ints. Several fields are reachable only through setters or
 * as public fields. Each getter returns the stored value unchanged, except the two image getters,
 * which turn null into an empty string.
 */
package com.norvenex.adapter;

public class GetCustomers {
    /**
     * Set only by the two constructors that take it first, or by setId; null otherwise.
     */
    String id;
    /**
     * Cid defaults to null and Cname to the empty string, but every argument constructor
     * overwrites both with whatever is passed, null included.
     */
    String Cid = null;
    String Cname = "";
    String lastName = null;
    String jobTitle = null;
    String phone = null;
    /**
     * Starts as the empty string, unlike most strings here, but constructors store the argument as
     * given.
     */
    String email = "";
    String companyName = null;
    String address = null;
    String city = null;
    String region = null;
    String postalCode = null;
    String country = null;
    String note = null;
    String customer_type = null;
    String loyalty_point = null;
    String total_loyalty_point = null;
    /**
     * Boxed and defaulting to 0.0, but constructors store the argument as given, so a null passed
     * in comes back from getOutstanding and throws NullPointerException if unboxed.
     */
    Double outstanding = 0.0;
    /**
     * Both default to 0; only the widest constructor without id sets billing.
     */
    int loyaltyStatus = 0;
    int billing = 0;
    /**
     * Read through getImageURL, which maps null to the empty string.
     */
    private String imageURL;
    /**
     * duration, start and end are set only by the widest constructor without id, or by their
     * setters.
     */
    String duration = "";
    String start;
    String end;
    /**
     * Set by the widest constructor and by both constructors that take id; stays 0 otherwise.
     */
    int status;
    String loyalty_programme;
    /**
     * Stays 0 for objects built by the two constructors that take neither id nor qrStatus.
     */
    int qrStatus = 0;
    /**
     * creditLimit, customerBusinessName, customerBirthday and attachToShop have no accessors; they
     * are set only by the widest constructor or by direct assignment.
     */
    public String creditLimit;
    public String customerBusinessName = "";
    public String customerBirthday = "";
    public int attachToShop = 0;
    /**
     * No constructor sets it; only setImageName does.
     */
    private String imageName;
    /**
     * Starts empty; the two constructors ending in customerCode overwrite it with the argument,
     * null included.
     */
    private String customerCode = "";
    /**
     * Has no constructor argument; false until setHasCreditOutStanding.
     */
    private boolean hasCreditOutStanding = false;
    /**
     * Public with accessors too; no constructor sets either flag, so both stay 0 until assigned.
     */
    public int isCreditCustomer = 0;
    public int isValidateCreditLimit = 0;
    /**
     * These six strings start empty and are set only through their setters.
     */
    private String vatNumber = "";
    private String tinNumber = "";
    private String brnNumber = "";
    private String customerIdTypeCode = "";
    private String customerIdTypeName = "";
    private String customerIdNumber = "";

    /**
     * Leaves every field at its declared default; callers fill it through setters or public
     * fields.
     */
    public GetCustomers() {
    }

    /**
     * Fills billing, image, duration, start, end, status, qrStatus and the four public credit and
     * shop fields that the shorter forms skip, but not id, customerCode, or the tax and identity
     * fields.
     */
    public GetCustomers(String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point,
                        String total_loyalty_point, Double outstanding, int loyaltyStatus,
                        int billing, String imageURL, String duration, String start, String end,
                        int status, String loyalty_programme, int qrStatus, String creditLimit,
                        String customerBusinessName, String customerBirthday, int attachToShop) {
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.total_loyalty_point = total_loyalty_point;
        this.outstanding = outstanding;
        this.loyaltyStatus = loyaltyStatus;
        this.billing = billing;
        this.imageURL = imageURL;
        this.duration = duration;
        this.start = start;
        this.end = end;
        this.status = status;
        this.loyalty_programme = loyalty_programme;
        this.qrStatus = qrStatus;
        this.creditLimit = creditLimit;
        this.customerBusinessName = customerBusinessName;
        this.customerBirthday = customerBirthday;
        this.attachToShop = attachToShop;


    }

    /**
     * Sets the contact and loyalty fields only; qrStatus, status and billing stay 0, duration
     * stays empty, and start and end stay null.
     */
    public GetCustomers(String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point, String total_loyalty_point, Double outstanding,
                        int loyaltyStatus, String loyalty_programme) {
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.outstanding = outstanding;
        this.total_loyalty_point = total_loyalty_point;
        this.loyaltyStatus = loyaltyStatus;
        this.loyalty_programme = loyalty_programme;

    }

    /**
     * Same as the previous form plus qrStatus. The next form has the same argument count but ends
     * in a String customerCode, so the last argument's type picks between them: an int selects
     * this one.
     */
    public GetCustomers(String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point, String total_loyalty_point, Double outstanding,
                        int loyaltyStatus, String loyalty_programme, int qrStatus) {
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.outstanding = outstanding;
        this.total_loyalty_point = total_loyalty_point;
        this.loyaltyStatus = loyaltyStatus;
        this.loyalty_programme = loyalty_programme;
        this.qrStatus = qrStatus;

    }

    /**
     * Sets customerCode from its last argument, replacing the empty default even with null;
     * qrStatus and status stay 0.
     */
    public GetCustomers(String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point, String total_loyalty_point, Double outstanding,
                        int loyaltyStatus, String loyalty_programme, String customerCode) {
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.outstanding = outstanding;
        this.total_loyalty_point = total_loyalty_point;
        this.loyaltyStatus = loyaltyStatus;
        this.loyalty_programme = loyalty_programme;
        this.customerCode = customerCode;

    }

    /**
     * id comes first and cid second, both Strings, so a swapped pair compiles; status sits between
     * loyaltyStatus and loyalty_programme.
     */
    public GetCustomers(String id, String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point, String total_loyalty_point, Double outstanding,
                        int loyaltyStatus, int status, String loyalty_programme, int qrStatus) {
        this.id = id;
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.outstanding = outstanding;
        this.total_loyalty_point = total_loyalty_point;
        this.loyaltyStatus = loyaltyStatus;
        this.status = status;
        this.loyalty_programme = loyalty_programme;
        this.qrStatus = qrStatus;

    }

    /**
     * Same as the previous form plus customerCode at the end.
     */
    public GetCustomers(String id, String cid, String cname, String lastName, String jobTitle,
                        String phone, String email, String companyName, String address,
                        String city, String region, String postalCode, String country,
                        String note, String customer_type, String loyalty_point, String total_loyalty_point,
                        Double outstanding, int loyaltyStatus, int status, String loyalty_programme, int qrStatus,
                        String customerCode) {
        this.id = id;
        Cid = cid;
        Cname = cname;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.customer_type = customer_type;
        this.loyalty_point = loyalty_point;
        this.outstanding = outstanding;
        this.total_loyalty_point = total_loyalty_point;
        this.loyaltyStatus = loyaltyStatus;
        this.status = status;
        this.loyalty_programme = loyalty_programme;
        this.qrStatus = qrStatus;
        this.customerCode = customerCode;

    }

    /**
     * 0 unless a constructor taking qrStatus or the setter supplied it.
     */
    public int getQrStatus() {
        return qrStatus;
    }

    public void setQrStatus(int qrStatus) {
        this.qrStatus = qrStatus;
    }

    /**
     * Null for objects not built by a constructor that takes id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    /**
     * Empty for objects from the no-argument constructor, but whatever was passed otherwise.
     */
    public String getCname() {
        return Cname;
    }

    public void setCname(String cname) {
        Cname = cname;
    }

    /**
     * These accessors use a lowercase letter after get and set, as do the contact accessors below;
     * callers must use the exact names.
     */
    public String getjobTitle() {
        return jobTitle;
    }

    public int getLoyaltyStatus() {
        return loyaltyStatus;
    }

    public void setLoyaltyStatus(int loyaltyStatus) {
        this.loyaltyStatus = loyaltyStatus;
    }

    public void setjobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }

    public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email = email;
    }

    public String getcompanyname() {
        return companyName;
    }

    public void setcompanyname(String companyName) {
        this.companyName = companyName;
    }

    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public String getcity() {
        return city;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public String getregion() {
        return region;
    }

    public void setregion(String region) {
        this.region = region;
    }

    public String getpostalCode() {
        return postalCode;
    }

    public void setpostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getcountry() {
        return country;
    }

    public void setcountry(String country) {
        this.country = country;
    }

    public String getnote() {
        return note;
    }

    public void setnote(String note) {
        this.note = note;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    /**
     * Loyalty values are kept as strings; a caller parsing them must handle null and non-numeric
     * text.
     */
    public String getLoyalty_point() {
        return loyalty_point;
    }

    public void setLoyalty_point(String loyalty_point) {
        this.loyalty_point = loyalty_point;
    }

    /**
     * May return null; see the field.
     */
    public Double getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(Double outstanding) {
        this.outstanding = outstanding;
    }

    public String getTotal_loyalty_point() {
        return total_loyalty_point;
    }

    public void setTotal_loyalty_point(String total_loyalty_point) {
        this.total_loyalty_point = total_loyalty_point;
    }

    /**
     * Nonzero only when set by the widest constructor or the setter.
     */
    public int getBilling() {
        return billing;
    }

    public void setBilling(int billing) {
        this.billing = billing;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Null unless set by the widest constructor or the setter, so callers formatting it must check
     * first.
     */
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * 0 for objects from the constructors that do not take status.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLoyalty_programme() {
        return loyalty_programme;
    }

    public void setLoyalty_programme(String loyalty_programme) {
        this.loyalty_programme = loyalty_programme;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Empty by default, but null when a constructor was passed null.
     */
    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * Boolean getter named without a get or is prefix; false until the setter runs.
     */
    public boolean hasCreditOutStanding() {
        return hasCreditOutStanding;
    }

    public void setHasCreditOutStanding(boolean hasCreditOutStanding) {
        this.hasCreditOutStanding = hasCreditOutStanding;
    }

    /**
     * Returns the empty string instead of null, so setImageURL(null) reads back as "".
     */
    public String getImageURL() {
        return imageURL == null ? "" : imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Same null-to-empty mapping as getImageURL.
     */
    public String getImageName() {
        return imageName == null ? "" : imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Reads the same public field that callers may also write directly, so both paths see the same
     * value.
     */
    public int getIsCreditCustomer() {
        return isCreditCustomer;
    }

    public void setIsCreditCustomer(int isCreditCustomer) {
        this.isCreditCustomer = isCreditCustomer;
    }

    public int getIsValidateCreditLimit() {
        return isValidateCreditLimit;
    }

    public void setIsValidateCreditLimit(int isValidateCreditLimit) {
        this.isValidateCreditLimit = isValidateCreditLimit;
    }

    /**
     * Returns the stored value unchanged; empty unless the setter ran.
     */
    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getTinNumber() {
        return tinNumber;
    }

    public void setTinNumber(String tinNumber) {
        this.tinNumber = tinNumber;
    }

    public String getBrnNumber() {
        return brnNumber;
    }

    public void setBrnNumber(String brnNumber) {
        this.brnNumber = brnNumber;
    }

    /**
     * The id-type code, name and number are separate fields with no check that they agree.
     */
    public String getCustomerIdTypeCode() {
        return customerIdTypeCode;
    }

    public void setCustomerIdTypeCode(String customerIdTypeCode) {
        this.customerIdTypeCode = customerIdTypeCode;
    }

    public String getCustomerIdTypeName() {
        return customerIdTypeName;
    }

    public void setCustomerIdTypeName(String customerIdTypeName) {
        this.customerIdTypeName = customerIdTypeName;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }
}
