// Stand-in for the Kotlin runtime's object reference (Ref.ObjectRef), as this code calls it.
package ad

class k_2(@JvmField var element: Any?)
