/*
 * Saves and loads one list of strings in a single MIDP record store record. openRecordStore opens
 * or creates the named store into a static field and returns one shared instance, or null on
 * failure. writeData closes the store in its finally block and readData closes it once it reaches
 * the read, so openRecordStore is called again before the next access.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class CGameRMS {
private static CGameRMS m_Instance;
private static RecordStore m_recordStore;
 
//构造函数，私有化，单例（SingleTon）模式
private CGameRMS() {
}
 
//检测RMS的常用操作方法
 
//打开RMS
public static CGameRMS openRecordStore( String szRecordName ) {
try {
m_recordStore = RecordStore.openRecordStore( szRecordName, true );
 
if ( m_Instance == null ) {
m_Instance = new CGameRMS();
}
 
} catch ( Exception e ) {
System.out.println( ">---------openRecordStore():m_Instance is null!!!" );
return null;
}
return m_Instance;
}
 
//写RMS
public static boolean writeData( String[] szData ) {
// Returns false without an opened store or on any write error.
if ( m_recordStore == null ) {
System.out.println( ">---------WriteData():m_recordStore is null!!!" );
return false;
}
 
ByteArrayOutputStream baos = null;
DataOutputStream dos = null;
 
try {
baos = new ByteArrayOutputStream();
dos = new DataOutputStream( baos );
int nLength = szData.length;
// The count goes out as one byte, then each string with writeUTF; readData reads them back in the
// same order.
dos.writeByte( nLength );
 
for ( int i = 0; i < nLength; ++i ) {
dos.writeUTF( szData[i] );
}
byte[] byData = baos.toByteArray();
 
// The first write adds the record; later writes overwrite record 1 in place.
if ( m_recordStore.getNumRecords() == 0 ) {
m_recordStore.addRecord( byData, 0, byData.length );
} else {
m_recordStore.setRecord( 1, byData, 0, byData.length );
}
//释放
baos.close();
dos.close();
baos = null;
dos = null;
} catch ( Exception e ) {
System.out.println( ">-----------WriteData(): " + e.getMessage() );
return false;
} finally {
try {
if ( m_recordStore != null ) {
m_recordStore.closeRecordStore();
}
if ( baos != null ) {
baos.close();
baos = null;
}
if ( dos != null ) {
dos.close();
dos = null;
}
} catch ( Exception e ) {
e.printStackTrace();
}
}
 
return true;
}
 
//读RMS
public static String[] readData() {
// Returns null if the store was never opened, holds no record, or the read fails.
if ( m_recordStore == null ) {
return null;
}
try {
if ( m_recordStore.getNumRecords() == 0 ) {
return null;
}
} catch ( Exception e ) {
e.printStackTrace();
}
 
String[] strData = null;
ByteArrayInputStream bais = null;
DataInputStream dis = null;
 
try {
bais = new ByteArrayInputStream( m_recordStore.getRecord( 1 ) );
dis = new DataInputStream( bais );
int nLength = dis.readByte();
strData = new String[nLength];
for ( int i = 0; i < nLength; ++i ) {
strData[ i ] = dis.readUTF();
}
//释放
bais.close();
bais = null;
dis.close();
dis = null;
m_recordStore.closeRecordStore();
} catch ( Exception e ) {
System.out.println( ">---------readData():Exception: " + e.getMessage() );
return null;
} finally {
try {
if ( m_recordStore != null ) {
m_recordStore.closeRecordStore();
}
if ( bais != null ) {
bais.close();
bais = null;
}
if ( dis != null ) {
dis.close();
dis = null;
}
} catch ( Exception e ) {
}
}
 
return strData;
}
}
