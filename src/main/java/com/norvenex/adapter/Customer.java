/*
 * A plain mutable record of one customer, with public fields and no behaviour. Its string fields
 * start as "" so readers can compare them with equals without null checks. Numeric flags and
 * totals start at zero.
 */
package com.norvenex.adapter;

public class Customer {
    public String table="";
    public String customerId ="";
    public String unique_reference="";
    public String 	firstName ="";
    public String lastName	 ="";
    public String email	 ="";
    public String phoneNumber="" ;
    public String title ="";
    public String billing_name ="";
    public String address="";
    public String orgName ="";
    public String city ="";
    public String region ="";
    public String postal_code	="";
    public String country ="";
    public int printQRCode=0;
    public String discription   ="";
    public String image_path  ="";
    public String note ="";
    public String duration  ="";
    public String start_date    ="";
    public String end_date  ="";
    public int customer_status=0;
    public String loyalty_program   ="";
    public int loyalty_type=0;
    public double customerTotalOutstanding =0;
    public String job = "";
    public String customerType = "";
    /**
     * Fields with no initializer (bill_enable, attachToShop, availablePoints, totalPoint,
     * isCreditCustomer, isValidateCreditLimit) still start at 0 by Java's defaults.
     */
    public int bill_enable;
    /**
     * The credit limit is kept as text, while the outstanding total is a double. Comparing the two
     * means parsing this value first.
     */
    public String creditLimit = "";
    public String customerBusinessName = "";
    public String customerBirthday = "";
    public int attachToShop;
    public double availablePoints;
    public double totalPoint;
    public String customerCode = "";
    public int isCreditCustomer;
    public int isValidateCreditLimit;
    public String vatNumber = "";
    public String tinNumber = "";
    public String brnNumber = "";
    public String customerIdTypeCode = "";
    public String customerIdTypeName = "";
    public String customerIdNumber = "";

    public Customer() {
    }
}
