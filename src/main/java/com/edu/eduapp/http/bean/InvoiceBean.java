/*
 * Holds invoice fields, read-only: name, paragraph, address, tel, bank and bankAccount. There are
 * no setters, so the values come from outside the class, and any field not provided reads as null.
 */
package com.edu.eduapp.http.bean;

/**
 * Invoice details.
 */
public class InvoiceBean {
    private String name;
    private String paragraph;
    private String address;
    private String tel;
    private String bank;
    private String bankAccount;

    public String getName() {
        return name;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
