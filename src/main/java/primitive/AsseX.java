/*
 * Holds an axis's maximum, minimum and data series, keeping the passed array itself rather than a
 * copy.
 */
package primitive;

//--------------------------------------------------------------------------------------
public class AsseX
{
    public int max;
    public int min;
    public int [] serie;

    public AsseX(int max, int min, int [] dati)
    {
        this.max =max;
        this.min = min;
        serie = dati;
    }
}
