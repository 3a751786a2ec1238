// Stand-in for ja.d_2 (OM SDK ad session configuration, not served)
package ja

class d_2
