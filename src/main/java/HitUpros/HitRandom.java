package HitUpros;

import java.util.Random;

public class HitRandom
extends Random
{
	private int intThisMin;
	private int intThisMax;

	public HitRandom( long lngSeed, int intMin, int intMax )
	{
		super(lngSeed);
		intThisMin = intMin;
		intThisMax = intMax;
	}

	// Naechste ganze Zahl von min bis max, beide eingeschlossen.
	public int intNextI()
	{
		return intThisMin + nextInt(intThisMax - intThisMin + 1);
	}
}
