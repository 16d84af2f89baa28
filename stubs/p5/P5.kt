// Stand-in for the window library's direct executor, as this code calls it.
package p5

class c_2 : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}
