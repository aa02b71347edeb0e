package DraveVex;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

// Sammelt die geschriebenen Bytes und gibt jede ganze Zeile ohne Zeilenende an voidAddLine.
public class LoopBackOutputStream
extends OutputStream
{
	private LoopbackTransport objThisTransport;
	private ByteArrayOutputStream objThisZeile = new ByteArrayOutputStream();

	public LoopBackOutputStream( LoopbackTransport objTransport )
	{
		objThisTransport = objTransport;
	}

	public void write( int intByte )
	{
		if ( intByte == '\n' )
		{
			objThisTransport.voidAddLine( objThisZeile.toString().replaceAll("\r$", "") );
			objThisZeile.reset();
		}
		else
			objThisZeile.write( intByte );
	}
}
