// Stand-in for the ConstraintLayout solver's PriorityGoalRow (R8 name kept); only its type is used.
package t;

public class g_2 {
}
