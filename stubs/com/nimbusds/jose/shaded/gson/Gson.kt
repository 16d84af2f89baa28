// Stand-in for the shaded Gson JSON element type, as this code names it.
package com.nimbusds.jose.shaded.gson

open class p_2
