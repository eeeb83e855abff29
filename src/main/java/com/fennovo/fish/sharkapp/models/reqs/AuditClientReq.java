/*
 * Client id paired with a boxed level type that stays null unless assigned.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class AuditClientReq {
    public int id;
    public Integer levelType;
}
