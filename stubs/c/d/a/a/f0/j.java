package c.d.a.a.f0;

import c.d.a.a.c_2;

/**
 * Stand-in for the blob-storage client of an account.
 */
public class j {

    public final c_2 account;

    public j(c_2 account) {
        this.account = account;
    }
}
