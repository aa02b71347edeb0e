package HitUpros;

import java.util.Vector;

// Die Antwortzeilen eines Blocks, in ihrer Reihenfolge.
public class HitAntwortListe
extends Vector<String>
{
}
