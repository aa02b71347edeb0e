/*
 * Runs DraveVexMain.main with stdin, stdout and stderr redirected, then compares the captured
 * stdout with the expected reply lines. One test expects an IllegalArgumentException instead.
 */
package DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import HitUpros.HitSecurityKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoopbackTransportTest
{
	/**
	 * Stays a field so a test can inspect the log after strRun returns.
	 */
	private ByteArrayOutputStream objThisErr = new ByteArrayOutputStream();

	private String strRun( String strIn, String... args )
	throws Exception
	{
		ByteArrayOutputStream objOut = new ByteArrayOutputStream();
		PrintStream objAltOut = System.out, objAltErr = System.err;
		System.setIn( new ByteArrayInputStream(strIn.getBytes()) );
		System.setOut( new PrintStream(objOut) );
		System.setErr( new PrintStream(objThisErr) );
		try
		{
			DraveVexMain.main( args );
		}
		finally
		{
			// The finally block restores stdout and stderr even when main throws.
			System.setOut( objAltOut );
			System.setErr( objAltErr );
		}
		return objOut.toString();
	}

	@Test
	public void testBatch()
	throws Exception
	{
		// The input has three lines, the middle one empty. The last expected line starts with "=",
		// which ends processBlock's read loop.
		assertEquals( "%0:0/0::\n%1:1/0::\n%??No-more-line:1/0::\n=3:1/0::\n", strRun("*1:a\n\n*3:c\n", "0,1", "1", "1") );
	}

	@Test
	public void testAntwortAnzahl()
	throws Exception
	{
		// 0 verwirft Zeilen bis auf die letzte, 2 teilt jede Zeile in zwei Teile.
		assertEquals( "%0:0/0::\n=3:1/0::\n", strRun("*1:a\n*2:b\n*3:c\n", "0,1", "0", "0") );
		assertEquals( "%0:0/0::\n%1%1:1/0::\n%1%2:0/0::\n%3%1:1/0::\n=3%2:0/0::\n", strRun("*1:a\n*3:c\n", "0,1", "2", "2") );
	}

	@Test
	public void testEncodingUndProtokoll()
	throws Exception
	{
		assertEquals( "%0:7/0::\n=1:7/0::\n", strRun("*1:a\n", "7", "1", "1", "4", "UTF-16BE") );
		// Log level 4 lets both SEND and RECV lines reach stderr.
		assertTrue( objThisErr.toString().contains("SEND<*1:a>\nRECV<%0:7/0::>\nRECV<=1:7/0::>") );
	}

	@Test(expected = IllegalArgumentException.class)
	public void testSchluesselAbgelehnt()
	throws Exception
	{
		// A send that carries a security key must be rejected with IllegalArgumentException.
		new LoopbackTransport( new DraveVexParms() ).voidPrintToSocket( "*1:a", 1, new HitSecurityKey() );
	}
}
