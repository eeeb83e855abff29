/*
 * Plain holder filled from a server reply; the public fields and their final getters give the same
 * values, and nothing here checks or formats them.
 */
package com.fennovo.fish.sharkapp.models.resps;

/**
 * What the server reads off the front of an ID card: nation, number and address. Any of them may
 * be null.
 */
public final class IdCardData {
    public String nation;
    public String idNumber;
    public String address;

    public final String getNation() {
        return nation;
    }

    public final String getIdNumber() {
        return idNumber;
    }

    public final String getAddress() {
        return address;
    }
}
