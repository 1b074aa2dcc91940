/*
 * Holds fourteen int values with plain accessors and no logic. Twelve of them form a grid: three
 * prefixes, allow, reserve and total, across four kinds, Auth, Ocr, PersonVerifycation and Print.
 * The class never computes one value from another, so any relation between allow, reserve and
 * total has to be kept by whoever sets them. The last two ints are on and off switches. As
 * primitives, every field reads 0 until set, which for the two switches means not enabled,
 * according to their comments.
 */
package com.edu.eduapp.http.bean;

public class FaceIsValidBean {
    /**
     * Allow group, one counter for each kind. The reserve and total groups below repeat the same
     * four kinds in the same order.
     */
    private int allowAuthNumber;
    private int allowOcrNumber;
    /**
     * The accessor names carry the same Verifycation spelling as the fields, so any code that
     * matches these names must spell it the same way.
     */
    private int allowPersonVerifycationNumber;
    private int allowPrintNumber;
    private int reserveAuthNumber;
    private int reserveOcrNumber;
    private int reservePersonVerifycationNumber;
    private int reservePrintNumber;
    /**
     * Like the rest, total counters start at 0, so a zero here cannot be told apart from a value
     * that was never set.
     */
    private int totalAuthNumber;
    private int totalOcrNumber;
    private int totalPersonVerifycationNumber;
    private int totalPrintNumber;
    /**
     * Only 1 and 0 are described. The setter accepts any int and passes other values through
     * unchanged, and nothing here says how they are treated.
     */
    private int publicVerify;//1 启用公网认证   0 不启用
    private int localVerify;//1 启用本地认证   0 不启用

    public int getAllowAuthNumber() {
        return allowAuthNumber;
    }

    public void setAllowAuthNumber(int allowAuthNumber) {
        this.allowAuthNumber = allowAuthNumber;
    }

    public int getAllowOcrNumber() {
        return allowOcrNumber;
    }

    public void setAllowOcrNumber(int allowOcrNumber) {
        this.allowOcrNumber = allowOcrNumber;
    }

    public int getAllowPersonVerifycationNumber() {
        return allowPersonVerifycationNumber;
    }

    public void setAllowPersonVerifycationNumber(int allowPersonVerifycationNumber) {
        this.allowPersonVerifycationNumber = allowPersonVerifycationNumber;
    }

    public int getAllowPrintNumber() {
        return allowPrintNumber;
    }

    public void setAllowPrintNumber(int allowPrintNumber) {
        this.allowPrintNumber = allowPrintNumber;
    }

    public int getReserveAuthNumber() {
        return reserveAuthNumber;
    }

    public void setReserveAuthNumber(int reserveAuthNumber) {
        this.reserveAuthNumber = reserveAuthNumber;
    }

    public int getReserveOcrNumber() {
        return reserveOcrNumber;
    }

    public void setReserveOcrNumber(int reserveOcrNumber) {
        this.reserveOcrNumber = reserveOcrNumber;
    }

    public int getReservePersonVerifycationNumber() {
        return reservePersonVerifycationNumber;
    }

    public void setReservePersonVerifycationNumber(int reservePersonVerifycationNumber) {
        this.reservePersonVerifycationNumber = reservePersonVerifycationNumber;
    }

    public int getReservePrintNumber() {
        return reservePrintNumber;
    }

    public void setReservePrintNumber(int reservePrintNumber) {
        this.reservePrintNumber = reservePrintNumber;
    }

    public int getTotalAuthNumber() {
        return totalAuthNumber;
    }

    public void setTotalAuthNumber(int totalAuthNumber) {
        this.totalAuthNumber = totalAuthNumber;
    }

    public int getTotalOcrNumber() {
        return totalOcrNumber;
    }

    public void setTotalOcrNumber(int totalOcrNumber) {
        this.totalOcrNumber = totalOcrNumber;
    }

    public int getTotalPersonVerifycationNumber() {
        return totalPersonVerifycationNumber;
    }

    public void setTotalPersonVerifycationNumber(int totalPersonVerifycationNumber) {
        this.totalPersonVerifycationNumber = totalPersonVerifycationNumber;
    }

    public int getTotalPrintNumber() {
        return totalPrintNumber;
    }

    public void setTotalPrintNumber(int totalPrintNumber) {
        this.totalPrintNumber = totalPrintNumber;
    }

    public int getPublicVerify() {
        return publicVerify;
    }

    public void setPublicVerify(int publicVerify) {
        this.publicVerify = publicVerify;
    }

    public int getLocalVerify() {
        return localVerify;
    }

    public void setLocalVerify(int localVerify) {
        this.localVerify = localVerify;
    }
}
