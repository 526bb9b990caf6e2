/*
 * Four independent text fields with paired getters and setters; a fresh instance returns null from
 * every getter until the matching setter runs.
 */
package com.mivaro.tv.lotteryticket.model;

/**
 * Holder for a registration response: status, message, code and custNum, all as text. Nothing is
 * parsed or checked here.
 */
public class RegisterStepResult {
    private String returnStatus;

    private String returnMessage;

    private String returnCode;

    private String custNum;

    public String getCustNum() {
        return custNum;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Any text or null is accepted; no setter checks or changes another field.
     */
    public void setCustNum(String custNum) {
        this.custNum = custNum;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }
}
