/*
 * Command-line entry point that reads all request lines from stdin, sends them as one block
 * through a loopback transport and prints the replies to stdout. Optional arguments 4 and 5 set
 * the log level and the stream encoding. Log messages go to stderr.
 */
package DraveVex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

// Start: DraveVexMain <Schweren> <AntMin> <AntMax> [<Protokoll-Level> [<Encoding>]], Anfragezeilen auf stdin.
public class DraveVexMain
{
	private static int sintProtokollLevel;

	public static void svoidProtokoll( String strText, int intLevel )
	{
		if ( intLevel <= sintProtokollLevel )
			System.err.println( strText );
	}

	public static void main( String[] args )
	throws Exception
	{
		DraveVexParms objParms = new DraveVexParms();
		// The log level defaults to 0, so the level-4 SEND lines only show when argument 4 is at
		// least 4.
		sintProtokollLevel = args.length > 3 ? Integer.parseInt(args[3]) : 0;
		if ( args.length > 4 )
			objParms.strThisStreamEncoding = args[4];
		LoopbackTransport objTransport = new LoopbackTransport( objParms, new HitPopWriter(System.out), true );
		// The first three arguments are required; args[1] and args[2] must parse as integers.
		objTransport.init( args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]) );
		Vector<String> objZeilen = new Vector<String>();
		BufferedReader objIn = new BufferedReader( new InputStreamReader(System.in) );
		// Reads until end of input. Empty lines are kept as elements, so the block size equals the
		// number of input lines.
		for ( String strZeile = objIn.readLine(); strZeile != null; strZeile = objIn.readLine() )
			objZeilen.addElement( strZeile );
		objTransport.processBlock( LoopbackTransport.SERVER_LOOPBACK, objZeilen );
	}
}
