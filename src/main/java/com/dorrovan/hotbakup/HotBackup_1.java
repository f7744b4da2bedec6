/*
 * Generates and launches an Oracle hot backup: hotBackup splits the dash-joined settings from
 * ReadXML and builds a SQL*Plus script that rotates the local and remote backup folders around a
 * datafile copy. It then writes that script, a batch file that runs it through sqlplus, and a
 * VBScript that starts the batch file. Each file depends on the one written before it.
 */
package com.dorrovan.hotbakup;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

public class HotBackup_1 {

public void hotBackup(){

try {
Writer output = null;
ReadXML rxf = new ReadXML();

//get the common details from rxf and split them into common[]
String common[] = rxf.getCommonDetails().split("-");
// Fields are positional after the split on '-', so no configured value may contain a dash, or
// every later index shifts.
String ip=common[0].toString();
// the remaining common fields are read but not used
common[1].toString();
common[2].toString();
common[3].toString();
//get the hot back details and split them into hot[]
String hot[] = rxf.getHotDetails().split("-");
String[] archive= rxf.getArchivedeatais().split("-");
String datafile=hot[0].toString();
String hotlocalnew=hot[1].toString();
String hotlocalold=hot[2].toString();
String hotbackdrive=hot[3].toString();
String hotremotebackfoldernew=hot[4].toString();
String hotremotebackfolderold=hot[5].toString();
String serverpath= archive[0].toString();
String clientpath= archive[1].toString();


String cmdrn="@ECHO OFF \n";
// Order matters: the old folder is emptied before the new set moves into it, leaving the new
// folder empty for this run's copy.
cmdrn=cmdrn+"host del /Q "+hotlocalold+"\\*.* \n";
cmdrn=cmdrn+"host move "+hotlocalnew+"\\*.* "+hotlocalold+"\\\n";
// The datafile copy sits between begin and end backup so it is taken while the database is in
// backup mode.
cmdrn=cmdrn+"alter database begin backup; \n";
cmdrn=cmdrn+"host copy "+datafile+"\\*.* "+hotlocalnew+"\\\n";
cmdrn=cmdrn+"alter database end backup ; \n";
cmdrn=cmdrn+"alter database backup controlfile to trace as '"+hotlocalnew+"\\backupctl.sql'; \n";
cmdrn=cmdrn+"alter database backup controlfile to '"+hotlocalnew+"\\control01.ctl'; \n";
//remote copy
cmdrn=cmdrn+"host del /Q \\\\"+ip+"\\"+hotbackdrive+"\\"+hotremotebackfolderold+"\\*.* \n";
cmdrn=cmdrn+"host echo files deleted \n";
cmdrn=cmdrn+"host move \\\\"+ip+"\\"+hotbackdrive+"\\"+hotremotebackfoldernew+"\\*.* \\\\"+ip+"\\"+hotbackdrive+"\\"+hotremotebackfolderold+"\\ \n";
cmdrn=cmdrn+"host echo files moved from rem hotnew to rem hotold \n" ;
cmdrn=cmdrn+"host xcopy "+hotlocalnew+"\\*.* \\\\"+ip+"\\"+hotbackdrive+"\\"+hotremotebackfoldernew+"\\\n";
cmdrn=cmdrn+"host copy /Y "+serverpath+"\\*.* \\\\"+ip+"\\"+hotbackdrive+"\\"+clientpath+"\\\n";
cmdrn=cmdrn+"exit \n";
try {
            File file = new File("C:\\hotbackup.sql");
            output = new BufferedWriter(new FileWriter(file));
            output.write(cmdrn);
            output.close();
            System.out.println("Your file has been written");
            cmdrn="set oracle_sid=xe \n";
            // sqlplus appends .sql to the @ name, so this runs the script written just above.
            cmdrn=cmdrn+"sqlplus \"/ as sysdba\"  @C:\\hotbackup";

             file = new File("C:\\hotbackup.bat");
            output = new BufferedWriter(new FileWriter(file));
            output.write(cmdrn);
            output.close();
             cmdrn="Set WshShell = CreateObject(\"WScript.Shell\") \n";
            // Window style 0 runs the batch file hidden, and chr(34) wraps its path in quotes.
            cmdrn=cmdrn+"WshShell.Run chr(34) & \"C:\\hotbackup.bat\" & Chr(34), 0 \n";
cmdrn=cmdrn+"Set WshShell = Nothing \n";

             file = new File("C:\\hide.vbs");
             output = new BufferedWriter(new FileWriter(file));
             output.write(cmdrn);
             output.close();
           
             try {
           //executing command for remote shiffting
            String [] command = new String[]{"cmd.exe","/C", "Start", "C:\\hide.vbs"};
            Process pcopy = Runtime.getRuntime().exec(command);
	    // waitFor returns when cmd.exe exits, and Start does not wait for the VBScript.
	    pcopy.waitFor();
           System.out.println("local clean up complete!");
        }catch(Exception e) {
        System.out.println("Execution error: "+e);
        }
        } catch (Exception ex) {
          ex.printStackTrace();
        }

}catch(Exception e){
  e.printStackTrace();
}

}

}
