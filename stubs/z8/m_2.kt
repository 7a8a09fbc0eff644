// Stands for kotlin.NoWhenBranchMatchedException (renamed in the code).
package z8

class m_2 : NoWhenBranchMatchedException()
