// Stand-in for the constraint solver's goal row and variables, as this code prints them.
package solver

open class GoalRow

open class StrengthVariable(val name: String) {
    val strengths = FloatArray(9)

    override fun toString() = name
}
