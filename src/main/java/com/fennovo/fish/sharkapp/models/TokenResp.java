/*
 * Token response model. Gson fills the expiry from the JSON key expires_in and the token from its
 * field name. Equality, hashing and toString cover both fields. The no-argument constructor yields
 * an expiry of 0 and an empty token, and both the constructors and the setter reject a null token.
 */
package com.fennovo.fish.sharkapp.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenResp{
    @SerializedName("expires_in")
    public long expiresIn;

    public String token;

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    public final void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        if (token == null) {
            Intrinsics.throwJavaNpe("<set-?>");
        }

        this.token = token;
    }


    // Bits of the mask select default values for the arguments.
    public TokenResp(long expiresIn, String token, int mask) {
        if ((mask & 1) != 0) {
            expiresIn = 0L;
        }

        if ((mask & 2) != 0) {
            token = "";
        }

        // The check runs after the defaults are applied, so a null token with mask bit 2 set is
        // accepted as empty.
        if (token == null) {
            Intrinsics.throwJavaNpe("token");
        }

        this.expiresIn = expiresIn;
        this.token = token;
    }


    public TokenResp() {

        // Mask 3 sets bits 1 and 2, so the expiry becomes 0 and the null token is replaced before
        // the null check.
        this(0L, (String)null, 3);
    }

    @Override
    public String toString() {
        return "TokenResp(expiresIn=" + this.expiresIn + ", token=" + this.token + ")";
    }

    @Override
    public int hashCode() {
        long expires = this.expiresIn;
        // Folds the 64-bit expiry into 32 bits by XORing its high and low halves. For example,
        // expiry 1 gives 1, and with token "a" (hash 97) the result is 31 + 97 = 128.
        int expiresHash = (int)(expires ^ expires >>> 32);
        return expiresHash * 31 + (this.token != null ? this.token.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TokenResp) {
                TokenResp resp = (TokenResp)other;
                // Both fields must match; tokens are compared null-safely with equals, not by
                // reference.
                if (this.expiresIn == resp.expiresIn && Intrinsics.areEqual((Object)this.token, (Object)resp.token)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
