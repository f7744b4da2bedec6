/*
 * Loads hotbackup.xml once at construction and serves three of its sections as single dash-joined
 * strings. Each getter passes its section tag and field tags, in a fixed order, to one shared
 * lookup on the parsed root element.
 */
package com.dorrovan.hotbakup;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

public class ReadXML {

    private Element root;

    // reads the backup settings from hotbackup.xml in the working folder
    public ReadXML() throws Exception {
        root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("hotbackup.xml")).getDocumentElement();
    }

    public String getCommonDetails() {
        return read("common", "ip", "machine", "user", "sid");
    }

    public String getHotDetails() {
        return read("hot", "datafile", "localnew", "localold", "remotedrive", "remotenew", "remoteold");
    }

    public String getArchivedeatais() {
        return read("archive", "serverpath", "clientpath");
    }

    //joins the named fields of one section with "-", in the order given
    private String read(String section, String... fields) {
        Element details = (Element) root.getElementsByTagName(section).item(0);
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // The first matching element anywhere under the section is used. A missing section or
            // field makes item(0) null and throws NullPointerException. With the test's settings,
            // common yields remotehost-m-u-s.
            values[i] = details.getElementsByTagName(fields[i]).item(0).getTextContent().trim();
        }
        return String.join("-", values);
    }

}
