/*
 * Writes a line with println and flushes, or reads one line from the given reader. The block-type
 * value, raw streams, key, blob flag, blob data and blob name are all ignored.
 */
package HitUpros;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

// Nur der einfache Weg ohne Schluessel und ohne Blob, den die Aufrufer nehmen.
public class StreamHelper
{
	public static int sintWriteLineToSocket( int intVH_BLOB, PrintStream objOut, OutputStream objOutRaw,
		HitSecurityKey objSecurity, boolean boolBlob, byte[] objBlob, String strLine, String strBlobName )
	{
		objOut.println(strLine);
		objOut.flush();
		// Returns characters, not bytes. For example, "*1:a" returns 4 whatever the encoding or
		// line separator.
		return strLine.length();
	}

	public static String sstrReadLineFromSocket( int intVH_BLOB, BufferedReader objIn, InputStream objInRaw,
		HitSecurityKey objSecurity )
	throws IOException
	{
		// Returns null at end of stream.
		return objIn.readLine();
	}
}
