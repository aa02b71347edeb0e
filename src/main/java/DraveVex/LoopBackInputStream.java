/*
 * Feeds the transport's lines to a reader as bytes. Each line gets the block newline, is encoded
 * with the configured encoding or the platform default, and is served one byte per read. When
 * strGetLine returns null, read returns -1.
 */
package DraveVex;

import HitUpros.HitHelpers;

import java.io.IOException;
import java.io.InputStream;

// Liefert jede Zeile von strGetLine() mit getBlockNewline(); endet, wenn keine Zeile mehr kommt.
public class LoopBackInputStream
extends InputStream
{
	private LoopbackTransport objThisTransport;
	private byte[] objThisPuffer = new byte[0];
	private int intThisPos;

	public LoopBackInputStream( LoopbackTransport objTransport )
	{
		objThisTransport = objTransport;
	}

	public int read()
	throws IOException
	{
		if ( intThisPos >= objThisPuffer.length )
		{
			String strLine = objThisTransport.strGetLine();
			if ( strLine == null )
				return -1;
			strLine += objThisTransport.getBlockNewline();
			String strEncoding = objThisTransport.objThisDraveVexParms.strThisStreamEncoding;
			// An empty or null encoding means the platform default.
			objThisPuffer = HitHelpers.sblnIsEmpty(strEncoding) ? strLine.getBytes() : strLine.getBytes(strEncoding);
			intThisPos = 0;
		}
		// The mask keeps byte 0xFF as 255, so it is not taken for end of stream (-1).
		return objThisPuffer[intThisPos++] & 0xff;
	}
}
