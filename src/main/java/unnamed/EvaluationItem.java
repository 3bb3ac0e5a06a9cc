package unnamed;

/** A picture of an evaluation: a (its number among the picked pictures), b (1 = a local file), c (percent uploaded), d (1 = the upload failed). */
public class EvaluationItem {
	public int a;
	public int b;
	public int c;
	public int d;
}
