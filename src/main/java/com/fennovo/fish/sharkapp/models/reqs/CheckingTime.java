/*
 * Time of day split into hour, minute, second and namo, all ints defaulting to zero.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class CheckingTime {
    public int hour;
    public int minute;
    public int namo;
    public int second;
}
