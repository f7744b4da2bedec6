/*
 * Runs Hotbackup.main end to end from the working folder. The first test writes a complete
 * hotbackup.xml, then checks lines of the generated C:\hotbackup.sql, the ending of
 * C:\hotbackup.bat and that C:\hide.vbs exists. The second deletes the settings file and expects
 * main to return normally while naming the file on standard error.
 */
package com.dorrovan.hotbakup;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

// runs in target/scratch, the working folder surefire is given in pom.xml
public class HotbackupTest {

    @Test
    public void writesTheSettingsIntoTheBackupScripts() throws Exception {
        // Every field ReadXML reads has a distinct value, so each can be traced into an expected
        // script line.
        Files.writeString(Paths.get("hotbackup.xml"), "<hotbackup><common><ip>remotehost</ip><machine>m</machine><user>u</user><sid>s</sid></common>"
                + "<hot><datafile>data</datafile><localnew>lnew</localnew><localold>lold</localold><remotedrive>drive</remotedrive>"
                + "<remotenew>rnew</remotenew><remoteold>rold</remoteold></hot>"
                + "<archive><serverpath>server</serverpath><clientpath>client</clientpath></archive></hotbackup>");
        Hotbackup.main(new String[0]);

        String sql = Files.readString(Paths.get("C:\\hotbackup.sql"));
        // Built from ip and remotedrive; after Java unescaping it is \\remotehost\drive\.
        String remote = "\\\\remotehost\\drive\\";
        for (String line : new String[] {
                "host copy data\\*.* lnew\\\n",
                "host del /Q lold\\*.* \n",
                "host move lnew\\*.* lold\\\n",
                "host del /Q " + remote + "rold\\*.* \n",
                "host move " + remote + "rnew\\*.* " + remote + "rold\\ \n",
                "host xcopy lnew\\*.* " + remote + "rnew\\\n",
                "host copy /Y server\\*.* " + remote + "client\\\n"}) {
            // Only presence is checked, not order; the line itself is the failure message.
            assertTrue(line, sql.contains(line));
        }
        assertTrue(sql.endsWith("\nexit \n"));
        assertTrue(Files.readString(Paths.get("C:\\hotbackup.bat")).endsWith("\nsqlplus \"/ as sysdba\"  @C:\\hotbackup"));
        assertTrue(new File("C:\\hide.vbs").exists());
    }

    @Test
    public void showsWhyWhenTheSettingsCannotBeRead() throws Exception {
        Files.deleteIfExists(Paths.get("hotbackup.xml"));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        System.setErr(new PrintStream(err));
        try {
            Hotbackup.main(new String[0]);
        } finally {
            // Restored even if main throws, so later output is not swallowed.
            System.setErr(old);
        }
        assertTrue(err.toString().contains("hotbackup.xml"));
    }

}
