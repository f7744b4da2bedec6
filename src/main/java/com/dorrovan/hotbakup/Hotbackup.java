/*
 * Command-line entry point that runs one hot backup through HotBackup_1.hotBackup.
 */
package com.dorrovan.hotbakup;

public class Hotbackup {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        HotBackup_1 hb = new HotBackup_1();
        hb.hotBackup();
    }

}
