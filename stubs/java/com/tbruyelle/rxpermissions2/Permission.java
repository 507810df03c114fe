/* Stand-in for RxPermissions 0.10.x's Permission (not served by any registry): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

/** One permission's name and whether the system granted it. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
