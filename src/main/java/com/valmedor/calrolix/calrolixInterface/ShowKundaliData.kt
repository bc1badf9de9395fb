package com.valmedor.calrolix.calrolixInterface

interface ShowKundaliData
