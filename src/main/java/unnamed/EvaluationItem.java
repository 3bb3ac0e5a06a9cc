package unnamed;

/** A picture of an evaluation: index (its number among the picked pictures), local (1 = a local file), progress (percent uploaded), failed (1 = the upload failed). */
public class EvaluationItem {
	public int index;
	public int local;
	public int progress;
	public int failed;
}
